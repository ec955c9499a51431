package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Aquisicao;
import br.com.brarania.faturamento.vo.GrupoAquisicao;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface de métodos para acesso ao VO Aquisicao
 *
 * @see br.com.brarania.faturamento.vo.Aquisicao os métodos interagem com este VO
 * @see br.com.brarania.faturamento.vo.GrupoAquisicao agrupa as Aquisicoes
 * 
 */
public interface AquisicaoDAO extends AbstractDAO{
    /**
     * Lista as aquisições que pertencem ao GrupoAquisicao recebido.
     */
    public List<Aquisicao> buscarPorGrupo(GrupoAquisicao grupo) throws HibernateException;
}
