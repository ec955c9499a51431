/*
 * Maps tbForum: a forum with a generated id, a creation date, a name, the UsuarioContador linked
 * through idUsuario, and the Topico rows that refer back to it.
 */
package br.com.brarania.faturamento.vo;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "tbForum")
public class Forum {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer idForum;

	@Column(name = "dataCriacao")
	@OrderBy(value = "dataCriacao DESC")
	private Date dataCriacao;

	@Column(name = "nome")
	private String nome;

	/**
	 * The join column is not declared non-null, so a forum may be saved with no user.
	 */
	@ManyToOne
	@JoinColumn(name = "idUsuario")
	private UsuarioContador usuarioContador;

	/**
	 * The Topico side owns this link through its forum field, so adding to or replacing this list
	 * does not change the database. Because of cascade REMOVE, removing a Forum through the
	 * EntityManager also removes its topics.
	 */
	@OneToMany(mappedBy = "forum" , cascade = CascadeType.REMOVE)
	private List<Topico> listTopico;

	public Forum() {
		super();
	}

	
	public Integer getIdForum() {
		
		return idForum;
	}

	public void setIdForum(Integer idForum) {
		this.idForum = idForum;
	}

	public Date getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public UsuarioContador getUsuarioContador() {
		return usuarioContador;
	}

	public void setUsuarioContador(UsuarioContador usuarioContador) {
		this.usuarioContador = usuarioContador;
	}

	public List<Topico> getListTopico() {
		return listTopico;
	}

	public void setListTopico(List<Topico> listTopico) {
		this.listTopico = listTopico;
	}
}
