/*
 * Maps tbIndicador, a registration record holding a name, an optional company name, a CPF, an
 * optional CNPJ and CRC, an address, an email, two phones, a password string, an issuing body, an
 * optional Entidade and an optional responsible person's CPF. Apart from the generated id, the
 * class only stores values. Uniqueness of CPF and CNPJ comes from the column constraints, not from
 * the accessors.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbIndicador")
public class Indicador implements Serializable {

	private static final long serialVersionUID = 3045276131879808993L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idIndicador", nullable = false, unique = true)
	private long id;

	@Column(name = "nmIndicador", nullable = false)
	private String nome;

	@Column(name = "razaoIndicador", nullable = true)
	private String razao;

	/**
	 * The CPF is a primitive long in a unique, non-null column. A CPF that starts with 0 loses
	 * that digit as a number, so showing it needs left padding to 11 digits. A new object holds 0
	 * until the CPF is set, and two unsaved records both holding 0 would clash on the unique
	 * constraint.
	 */
	@Column(name = "cpfIndicador", nullable = false, unique = true)
	private long cpf;

	/**
	 * Stored as a String, unlike the CPF, so any formatting and leading zeros are kept. The column
	 * is unique but may be left null.
	 */
	@Column(name = "cnpjIndicador", nullable = true, unique = true)
	private String cnpj;

	@Column(name = "crcIndicador", nullable = true)
	private String crc;

	@Column(name = "enderecoIndicador", nullable = false)
	private String endereco;

	@Column(name = "cepIndicador", nullable = false)
	private String cep;

	@Column(name = "bairroIndicador", nullable = false)
	private String bairro;

	@Column(name = "cidadeIndicador", nullable = false)
	private String cidade;

	@Column(name = "emailIndicador", nullable = false)
	private String email;

	/**
	 * Both phones are primitive longs in non-null columns, so a missing number is saved as 0 and
	 * any leading zero is lost.
	 */
	@Column(name = "telResIndicador", nullable = false)
	private long telefoneResidencial;

	@Column(name = "telCelIndicador", nullable = false)
	private long telefoneCelular;

	/**
	 * The column stores exactly the string passed to setSenha, with no transformation in this
	 * class.
	 */
	@Column(name = "senhaIndicador", nullable = false)
	private String senha;

	@Column(name = "orgaoExpedidor", nullable = true)
	private String orgao;
	
	/**
	 * Optional association that is loaded eagerly with every Indicador.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idEntidade", nullable = true)
	private Entidade entidade;
	
	/**
	 * A boxed Long, unlike cpf, so it can be null when no responsible person is recorded.
	 */
	@Column(name = "cpfResponsavel",  nullable = true)
	private Long cpfResponsavel;

	/**
	 * The accessors marked final cannot be overridden in subclasses, including any proxy subclass
	 * a JPA provider may generate. The later accessors for orgao, entidade and cpfResponsavel are
	 * not final.
	 */
	public final long getId() {
		return id;
	}

	public final void setId(final long id) {
		this.id = id;
	}

	public final String getNome() {
		return nome;
	}

	public final void setNome(final String nome) {
		this.nome = nome;
	}

	public final long getCpf() {
		return cpf;
	}

	public final void setCpf(final long cpf) {
		this.cpf = cpf;
	}

	public final String getRazao() {
		return razao;
	}

	public final void setRazao(final String razao) {
		this.razao = razao;
	}
	
	public final String getCnpj() {
		return cnpj;
	}

	public final void setCnpj(final String cnpj) {
		this.cnpj = cnpj;
	}

	public final String getCrc() {
		return crc;
	}

	public final void setCrc(final String crc) {
		this.crc = crc;
	}

	public final String getEndereco() {
		return endereco;
	}

	public final void setEndereco(final String endereco) {
		this.endereco = endereco;
	}

	public final String getCep() {
		return cep;
	}

	public final void setCep(final String cep) {
		this.cep = cep;
	}

	public final String getBairro() {
		return bairro;
	}

	public final void setBairro(final String bairro) {
		this.bairro = bairro;
	}

	public final String getCidade() {
		return cidade;
	}

	public final void setCidade(final String cidade) {
		this.cidade = cidade;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(final String email) {
		this.email = email;
	}

	public final long getTelefoneResidencial() {
		return telefoneResidencial;
	}

	public final void setTelefoneResidencial(final long telefoneResidencial) {
		this.telefoneResidencial = telefoneResidencial;
	}

	public final long getTelefoneCelular() {
		return telefoneCelular;
	}

	public final void setTelefoneCelular(final long telefoneCelular) {
		this.telefoneCelular = telefoneCelular;
	}

	public final String getSenha() {
		return senha;
	}

	public final void setSenha(final String senha) {
		this.senha = senha;
	}

	public static final long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public Entidade getEntidade() {
		return entidade;
	}

	public void setEntidade(Entidade entidade) {
		this.entidade = entidade;
	}

	public Long getCpfResponsavel() {
		return cpfResponsavel;
	}

	public void setCpfResponsavel(Long cpfResponsavel) {
		this.cpfResponsavel = cpfResponsavel;
	}

	

}
